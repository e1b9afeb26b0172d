insert into client values (1, 'Alpha', 20000), (2, 'Beta', 15000);
insert into bwic values (1, '037833100', 400, 30.0, 10000, date '2023-02-20'),
    (2, '02079K107', 80, 10.0, 500, dateadd(year, 1, current_date));
insert into bid values (1, 1, 10500), (2, 1, 9000), (1, 2, 450);
